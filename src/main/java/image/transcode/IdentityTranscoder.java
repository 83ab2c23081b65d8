package image.transcode;

import d5.d_2;
import f5.i_2;

/**
 * A {@link ResourceTranscoder} that simply returns the given resource.
 *
 * @param <Z> The type of the resource indicated to be converted.
 */
public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {

    /**
     * One shared raw instance serves every type, because this transcoder holds no state.
     */
    @SuppressWarnings("rawtypes")
    public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder();

    @Override
    public i_2<Z> transcode(i_2<Z> toTranscode, d_2 options) {
        // Returns the same resource object, so the caller keeps ownership of it.
        return toTranscode;
    }
}
