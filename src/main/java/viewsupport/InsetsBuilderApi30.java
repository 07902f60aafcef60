package viewsupport;

/** Window insets builder for API 30 and up. */
public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
}
