// Stand-in for the network gateway's HTTP method choice (mtopsdk); the in-process backend ignores it.
package mtopsdk.mtop.domain;

public enum MethodEnum {
    GET, POST
}
