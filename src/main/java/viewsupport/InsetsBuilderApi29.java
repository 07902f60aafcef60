package viewsupport;

/** Window insets builder on the platform builder (API 29). */
public class InsetsBuilderApi29 {
}
