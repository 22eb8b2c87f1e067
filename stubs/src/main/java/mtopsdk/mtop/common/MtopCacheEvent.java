// Stand-in for the network gateway's cached-answer event (mtopsdk); the in-process backend has no
// cache, so none is ever raised.
package mtopsdk.mtop.common;

import mtopsdk.mtop.domain.MtopResponse;

public class MtopCacheEvent {

    public MtopResponse mtopResponse;

    public MtopResponse getMtopResponse() {
        return mtopResponse;
    }
}
