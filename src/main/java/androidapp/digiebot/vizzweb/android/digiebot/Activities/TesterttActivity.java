/*
 * Runs speech recognition behind an animated bar indicator. onCreate creates a SpeechRecognizer
 * and hands it to RecognitionProgressView, which acts as the recognition listener and passes final
 * results to showResults, which toasts the first match. The listen button checks the RECORD_AUDIO
 * permission: it requests the permission if it is missing and starts listening otherwise. The
 * reset button restarts the indicator animation. onDestroy releases the recognizer.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.util.UiUtils;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;

import java.util.ArrayList;

public class TesterttActivity extends AppCompatActivity {

    private SpeechRecognizer speechRecognizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.getInstance().setTransparentStatusBar(this);
        setContentView(R.layout.activity_tester);
        // There are five colours, one per bar, to match the five bar heights given below.
        final int[] colors = {
                ContextCompat.getColor(this, R.color.green),
                ContextCompat.getColor(this, R.color.yellow),
                ContextCompat.getColor(this, R.color.red),
                ContextCompat.getColor(this, R.color.orange),
                ContextCompat.getColor(this, R.color.app_newblue)
        };
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        final RecognitionProgressView recognitionProgressView = findViewById(R.id.recognition_view);
        recognitionProgressView.setSpeechRecognizer(speechRecognizer);
        // The adapter overrides only onResults, so partial results and errors are not acted on
        // here.
        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onResults(Bundle results) {
                showResults(results);
            }
        });
        recognitionProgressView.setColors(colors);
        recognitionProgressView.setBarMaxHeightsInDp(new int[]{20, 24, 18, 23, 16});
        recognitionProgressView.setCircleRadiusInDp(2);
        recognitionProgressView.setSpacingInDp(2);
        recognitionProgressView.setIdleStateAmplitudeInDp(2);
        recognitionProgressView.setRotationRadiusInDp(10);

        // The idle animation starts right away, before any listening begins.
        recognitionProgressView.play();

        Button actionBtn = findViewById(R.id.listen);
        Button resetBtn = findViewById(R.id.reset);

        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click without the permission only asks for it. Listening starts on a later
                // click once the permission is granted.
                if (ContextCompat.checkSelfPermission(TesterttActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requestAudioPermission();
                } else {
                    startListening();
                    // startListening is called immediately and then again 50 ms later through the
                    // view's message queue.
                    recognitionProgressView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startListening();
                        }
                    }, 50);
                }
            }
        });

        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recognitionProgressView.stop();
                recognitionProgressView.play();

            }
        });
    }

    private void requestAudioPermission() {

        // If the user has already declined, a toast explains why before the system permission
        // dialog is shown again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.RECORD_AUDIO)) {


            Toast.makeText(this, "Requires RECORD_AUDIO permission",
                    Toast.LENGTH_SHORT).show();

        }

        // Request code 1 is passed, but this class does not override onRequestPermissionsResult,
        // so the answer is not handled here.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.RECORD_AUDIO},
                1);
    }

    private void startListening(){
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en");
        // Both extras are set to 30000 ms: a 30-second silence before input counts as possibly
        // complete, and a 30-second minimum input length. Recognizers treat these extras as hints.
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 30000);
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 30000);
        speechRecognizer.startListening(intent);
    }

    @Override
    protected void onDestroy() {
        // The recognizer may be null if onCreate failed before creating it. It is destroyed before
        // super.onDestroy.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }

    private void showResults(Bundle results) {
        // Recognition results are ordered from most to least confident, so index 0 is the best
        // guess; only that one is shown.
        ArrayList<String> matches = results
                .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        Toast.makeText(this, matches.get(0), Toast.LENGTH_LONG).show();
    }



}
