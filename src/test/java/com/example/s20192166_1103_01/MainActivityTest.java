/*
 * Robolectric tests that drive the activity through its views: they type into the message field,
 * click send, then check the toast, progress bar and reply text. Each test gets a fresh activity
 * and view fields from the @Before method. The reply tests click send, then pump the main looper
 * until the progress bar stops being VISIBLE. The echo test starts a local server process first
 * and waits for its first output line before sending.
 */
package com.example.s20192166_1103_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private EditText message;
    private Button send;
    private ProgressBar loadingBar;
    private TextView reply;

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        message = activity.findViewById(R.id.et_message);
        send = activity.findViewById(R.id.btn_sendData);
        loadingBar = activity.findViewById(R.id.progressBar);
        reply = activity.findViewById(R.id.tv_receive);
    }

    @Test
    public void emptyMessageIsRefusedWithToastAndNotSent() {
        send.performClick();

        assertEquals(activity.getString(R.string.send_message_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, loadingBar.getVisibility());
        assertEquals("", reply.getText().toString());
    }

    @Test
    public void sendShowsServerReplyToEncodedMessage() throws Exception {
        // The stand-in from stubs/, started as README starts it; its first line says it listens.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/EchoServer.java").start();
        try {
            // Blocks until the server prints its listening line, so the click does not race the
            // server's startup.
            new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            message.setText("안녕 서버");
            send.performClick();
            assertEquals(View.VISIBLE, loadingBar.getVisibility());
            waitForReply();
        } finally {
            // Destroying the process and waiting for it to exit means a later test does not find
            // the port still answering.
            server.destroy();
            server.waitFor();
        }

        assertEquals("Server received: 안녕 서버", reply.getText().toString());
        assertEquals(View.INVISIBLE, loadingBar.getVisibility());
    }

    @Test
    public void sendWithNoServerShowsFailureMessage() throws Exception {
        message.setText("hello");
        send.performClick();
        waitForReply();

        // The reply text is also the assertion message, so a failure shows what was displayed.
        assertTrue(reply.getText().toString(), reply.getText().toString().contains("Connection refused"));
        assertEquals(View.INVISIBLE, loadingBar.getVisibility());
    }

    // The request runs on a background thread; its result reaches the views through the main looper.
    private void waitForReply() throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 seconds, ending early once the bar leaves VISIBLE;
        // each idle runs results posted to the main looper.
        for (int i = 0; i < 500 && loadingBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
