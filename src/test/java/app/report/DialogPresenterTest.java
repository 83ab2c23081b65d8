package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import app.layout.DialogRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogPresenterTest {
    @Test
    public void toastRequestIsShownAndAnsweredAtOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogRequest.ToastRequest request =
                new DialogRequest.ToastRequest("Saved", DialogRequest.ToastRequest.Duration.Default.INSTANCE);

        new DialogPresenter(activity).showDialog(request);

        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(request.result.isCompleted());
    }

    @Test
    public void closingAConfirmDialogWithoutAnswerCancelsItsRequest() {
        DialogRequest.ConfirmRequest request = new DialogRequest.ConfirmRequest("Delete?", "Yes", "No", null);
        new ConfirmClickListener(request).onClick(null, 0);
        new DialogDismissHandler(request, 0).onDismiss(null);
        assertEquals(Boolean.TRUE, request.result.getCompleted());

        DialogRequest.ConfirmRequest unanswered = new DialogRequest.ConfirmRequest("Delete?", "Yes", "No", null);
        new DialogDismissHandler(unanswered, 0).onDismiss(null);
        assertTrue(unanswered.result.isCancelled());
    }
}
