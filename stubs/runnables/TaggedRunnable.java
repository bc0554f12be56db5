package runnables;

import surface.SurfaceProcessor;

/** Stand-in for CameraX's lambda that hands an output surface to the processor. */
public final class TaggedRunnable implements Runnable {
    private final SurfaceProcessor processor;
    private final Object output;

    /** The first argument is accepted but not kept. */
    public TaggedRunnable(int kind, SurfaceProcessor processor, Object output) {
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void run() {
        processor.outputs.add(output);
    }
}
