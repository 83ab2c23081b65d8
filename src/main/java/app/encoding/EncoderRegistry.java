/*
 * Registers a ValueEncoder per class; returning T lets calls chain.
 */
package app.encoding;

import proto.descriptor.ValueEncoder;

public interface EncoderRegistry<T extends EncoderRegistry<T>> {
    <U> T registerEncoder(final Class<U> type, final ValueEncoder<? super U> encoder);
}
