#version 150

uniform sampler2D InSampler;

// Written by KawaiiRenderer: progress (0 to 300), decay (10 down to 0), rain and love (0 to 1).
layout(std140) uniform KawaiiInfo {
    float Progress;
    float Decay;
    float Rain;
    float Love;
};

in vec2 texCoord;

out vec4 fragColor;

void main() {
    vec4 color = texture(InSampler, texCoord);
    float grey = dot(color.rgb, vec3(0.299, 0.587, 0.114)) * 0.6;
    fragColor = vec4(mix(color.rgb, vec3(grey), Rain), color.a);
}
