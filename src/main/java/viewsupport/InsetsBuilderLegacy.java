package viewsupport;

/** Window insets builder before API 29, which has no platform builder. */
public class InsetsBuilderLegacy {
}
