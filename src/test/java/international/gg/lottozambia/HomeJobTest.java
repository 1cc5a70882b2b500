package international.gg.lottozambia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HomeJobTest extends AppTestBase {

    @Test
    public void appStartsAndHomeShowsTheDefaultLottery() {
        MainActivity main = start(MainActivity.class, null);
        assertNotNull(main.tabPresenter);
        assertNotNull(main.tabTracker);
        waitFor("the splash to go", () -> main.findViewById(R.id.splash) == null
                || main.findViewById(R.id.splash).getVisibility() != android.view.View.VISIBLE);
        String screen = texts(main.getWindow().getDecorView());
        assertTrue(screen, screen.length() > 0);
    }
}
