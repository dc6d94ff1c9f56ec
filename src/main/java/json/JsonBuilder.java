/*
 * Wraps a GsonBuilder; call configure() before build(), because build() alone keeps field names
 * unchanged.
 */
package json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

/** Builds the app's JsonConverter: Gson with the server's field names (stream_id for streamId). */
public final class JsonBuilder {
  private final GsonBuilder builder = new GsonBuilder();

  public JsonBuilder configure() {
    builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
    return this;
  }

  /**
   * Each call creates a fresh Gson from the builder's current settings.
   */
  public JsonConverter build() {
    return new JsonConverter(builder.create());
  }
}
