/*
 * Carries the per-frame settings: which path renderFrame takes, defaulting to BUFFER_TEXTURE, and
 * the source id handed to GlFilter when an OES texture is converted. Setters return this for
 * chaining, and build returns the same instance.
 */
package app.render;

public class RenderConfig {

    public enum InputType {
        TEXTURE_TEXTURE,
        BUFFER_TEXTURE,
        BUFFER_BUFFER
    }

    public int sourceId;
    public InputType inputType = InputType.BUFFER_TEXTURE;

    public int getSourceId() {
        return sourceId;
    }

    public InputType getInputType() {
        return inputType;
    }

    public RenderConfig setSourceId(int sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public RenderConfig setInputType(InputType inputType) {
        this.inputType = inputType;
        return this;
    }

    public RenderConfig build() {
        return this;
    }
}
