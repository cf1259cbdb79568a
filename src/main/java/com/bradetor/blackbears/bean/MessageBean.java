/*
 * Holds one fetched page of the message list as a greenDAO entity: the status, the lastId for the
 * next request, and the list itself kept as raw JSON text. Gson fills data through
 * JsonTextAdapter. An array or object arrives as its serialized text, and a JSON string arrives as
 * its content. So the row stores either shape in a single text column, and the list is parsed
 * later from getData.
 */
package com.bradetor.blackbears.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.IOException;

/**
 * 消息列表的一次请求结果：状态、下次请求用的lastId，以及消息列表的JSON文本。
 */
@Entity
public class MessageBean {
    /**
     * Primary key. If it is left null, SQLite assigns the next row id when the row is inserted.
     */
    @Id
    private Long id;
    private String status;
    private String lastId;
    /** The message list as JSON text, whether the answer sends it as an array or as a string. */
    @JsonAdapter(JsonTextAdapter.class)
    private String data;

    public MessageBean(Long id, String status, String lastId, String data) {
        this.id = id;
        this.status = status;
        this.lastId = lastId;
        this.data = data;
    }

    public MessageBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /** Reads any JSON value into its text; a JSON string gives its content. */
    public static class JsonTextAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            // Writes the text as a JSON string, which read takes back unchanged through its STRING
            // branch.
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            // A JSON null must be consumed with nextNull before returning, or the reader stays on
            // that token and the next read fails.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // A string token gives its unquoted content, so "[1]" sent as a string and [1] sent as
            // an array both yield the text [1].
            if (in.peek() == JsonToken.STRING) {
                return in.nextString();
            }
            // Arrays, objects, numbers and booleans are parsed whole and written back compactly,
            // e.g. [ {"a": 1} ] becomes [{"a":1}].
            JsonElement element = JsonParser.parseReader(in);
            return element.toString();
        }
    }
}
