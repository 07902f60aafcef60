package support;

/** The source a kind-3 TypedHolder is made for. */
public final class SourceItem {
}
