package unnamed;

public interface Decoder {
    Track createDecoder(int size, int maxInputSize);

    Object createBuffer();

    Object createState();
}
