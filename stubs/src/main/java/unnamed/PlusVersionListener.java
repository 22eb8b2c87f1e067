// Stand-in for the host's template script runtime: told about runtime versions (never here).
package unnamed;

public interface PlusVersionListener {
}
