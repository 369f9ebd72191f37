package unnamed;

/** A growable run of mono float samples: data holds them, size counts those in use. */
public final class SampleBuffer {
    public float[] data;
    public int size;

    public SampleBuffer(int capacity) {
        this.data = new float[capacity];
    }
}
