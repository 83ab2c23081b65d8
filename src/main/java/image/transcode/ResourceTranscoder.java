package image.transcode;

import d5.d_2;
import f5.i_2;

/** Converts one type of resource to another type of resource. */
public interface ResourceTranscoder<Z, R> {
    /** Transcodes the given resource into the target type. */
    i_2<R> transcode(i_2<Z> toTranscode, d_2 options);
}
