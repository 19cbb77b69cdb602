/*
 * Uploads positions, texture coordinates and indices into three GL buffers once, then render binds
 * them to attributes 0 and 1 and draws indexed triangles. A GL context must be current for both
 * steps, and the caller binds the shader.
 */
package brirotro.engine.render;

import static org.lwjgl.opengl.GL20.*;

public class Model {
    private int drawCount;
    private int vertexSize;
    private int vertexId;
    private int texCoordId;
    private int indexId;

    public Model(float[] vertices, float[] texCoords, int[] indices) {
        this.drawCount = indices.length;
        // Floats per position (2 or 3), as texCoords holds 2 per vertex.
        this.vertexSize = vertices.length / (texCoords.length / 2);
        this.vertexId = glGenBuffers();
        glBindBuffer(GL_ARRAY_BUFFER, vertexId);
        glBufferData(GL_ARRAY_BUFFER, vertices, GL_STATIC_DRAW);
        this.texCoordId = glGenBuffers();
        glBindBuffer(GL_ARRAY_BUFFER, texCoordId);
        glBufferData(GL_ARRAY_BUFFER, texCoords, GL_STATIC_DRAW);
        this.indexId = glGenBuffers();
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, indexId);
        glBufferData(GL_ELEMENT_ARRAY_BUFFER, indices, GL_STATIC_DRAW);
    }

    public void render() {
        glEnableVertexAttribArray(0);
        glEnableVertexAttribArray(1);
        glBindBuffer(GL_ARRAY_BUFFER, vertexId);
        glVertexAttribPointer(0, vertexSize, GL_FLOAT, false, 0, 0);
        glBindBuffer(GL_ARRAY_BUFFER, texCoordId);
        glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, 0);
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, indexId);
        // drawCount is the index count, so Square's 6 indices draw two triangles.
        glDrawElements(GL_TRIANGLES, drawCount, GL_UNSIGNED_INT, 0);
    }
}
