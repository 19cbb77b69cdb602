#version 330 core
in vec2 texCoords;
out vec4 color;
uniform sampler2D sampler;

void main() {
    color = texture(sampler, texCoords);
}
