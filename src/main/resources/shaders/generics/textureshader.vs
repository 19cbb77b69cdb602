#version 330 core
layout(location = 0) in vec3 vertices;
layout(location = 1) in vec2 textures;
out vec2 texCoords;
uniform mat4 projection;

void main() {
    texCoords = textures;
    gl_Position = projection * vec4(vertices, 1.0);
}
