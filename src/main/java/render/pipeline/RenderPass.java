package render.pipeline;

import gl.render.MatrixState;
import render.buffer.Drawer;
import render.buffer.GeometryBuffer;
import render.buffer.MutableSize;

/**
 * One way of drawing a render context's frame: process prepares it for the frame and canvas,
 * draw draws the geometry with the context's matrices, release frees its GL objects.
 */
public interface RenderPass {
    void process(Drawer drawer, MutableSize canvas);

    void draw(GeometryBuffer geometry, MatrixState state);

    void release();
}
