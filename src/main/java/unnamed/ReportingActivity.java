package unnamed;

/** An activity that can report itself fully drawn (android.app.Activity's method). */
public interface ReportingActivity {
    void reportFullyDrawn();
}
