/*
 * Declares model operations: computing a position at a distance, inserting a model at screen
 * coordinates with a matrix, and removing or resetting models.
 */
package com.baidu.ar.core.abilities;

public interface ISlam {
    float[] calModelPosition(float distance, float[] position);

    void insertModel(String modelId, int x, int y, float[] matrix, float distance);

    void removeAllModel();

    void removeModel(String modelId);

    void resetModel();
}
