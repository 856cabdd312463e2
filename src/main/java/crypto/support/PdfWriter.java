package crypto.support;

import java.nio.charset.StandardCharsets;

/**
 * Writes PDF syntax to a byte stream.
 */
public class PdfWriter {
    private final ByteStream output;

    public PdfWriter(ByteStream output) {
        this.output = output;
    }

    void writeEntry(String key, String value) throws Exception {
        write(key + " " + value + "\n");
    }

    void writeIntEntry(String key, int value) throws Exception {
        writeEntry(key, String.valueOf(value));
    }

    void writeArray(String key, int[] values) throws Exception {
        StringBuilder array = new StringBuilder("[");
        for (int i = 0; i < values.length; i++) {
            array.append(i == 0 ? "" : " ").append(values[i]);
        }
        writeEntry(key, array.append("]").toString());
    }

    // Starts object number objectNumber and its dictionary.
    void beginObject(int objectNumber) throws Exception {
        write(objectNumber + " 0 obj\n<<\n");
    }

    // Ends the dictionary with the stream's length, then writes the stream and ends the object.
    void writeStream(byte[] data) throws Exception {
        writeIntEntry("/Length", data.length);
        write(">>\nstream\n");
        output.write(data, 0, data.length);
        write("\nendstream\nendobj\n");
    }

    private void write(String text) throws Exception {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        output.write(bytes, 0, bytes.length);
    }
}
