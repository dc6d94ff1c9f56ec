/*
 * Thin layer over one Gson; the constructor is package-private, so converters come only from
 * JsonBuilder and carry its settings.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

/** Reads and writes JSON with Gson. */
public final class JsonConverter {
  private final Gson gson;

  JsonConverter(Gson gson) {
    this.gson = gson;
  }

  public JsonWriter newWriter(Writer writer) throws IOException {
    return gson.newJsonWriter(writer);
  }

  /**
   * Flushes after writing so the JSON reaches the underlying Writer before the caller goes on.
   */
  public void write(Object value, Type type, JsonWriter writer) throws IOException {
    gson.toJson(value, type, writer);
    writer.flush();
  }

  /**
   * Returns whatever Gson builds for type; callers pass a TypeToken type to get typed lists.
   */
  public <T> T read(String json, Type type) {
    return gson.fromJson(json, type);
  }
}
