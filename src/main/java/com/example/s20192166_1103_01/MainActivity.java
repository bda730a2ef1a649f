package com.example.s20192166_1103_01;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class MainActivity extends AppCompatActivity {
    private EditText sendMessage;
    private TextView receiveMessage;
    private ProgressBar loadingBar; //로딩중일 때 Progress 관련 변수 선언

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        sendMessage = findViewById(R.id.et_message);
        receiveMessage = findViewById(R.id.tv_receive);
        loadingBar = findViewById(R.id.progressBar);//로딩중으로 표시할 loadingBar 생성
        Button send = findViewById(R.id.btn_sendData);

        send.setOnClickListener(new View.OnClickListener() {//버튼을 클릭했을 때 발생하는 이벤트 처리 기능 추가
            @Override
            //버튼을 눌렀을 때 생기는 일을 적어주는 함수
            public void onClick(View view) {
                // Only an empty field is rejected; whitespace-only text is still sent.
                if (sendMessage.getText().toString().length() == 0) {//보낼 메시지가 없는 경우
                    //토스트를 통해 문제 표시
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.send_message_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                //URL 생성
                URL url = null;
                try {
                    // Example: the text "a b" is encoded as "a+b" and appended after "?msg=".
                    //url 맨 뒤 "?msg=" 까지 기록
                    String strURL = getResources().getString(R.string.server_url)+"?msg=";
                    //보낼 메시지는 한글일 수 있으므로, utf-8로 인코딩함
                    String encodeMsg = URLEncoder.encode(sendMessage.getText().toString(), "UTF-8");
                    //실제 보낼 URL 주소 생성함
                    url = new URL(strURL + encodeMsg);
                } catch (MalformedURLException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            e.getMessage(), Toast.LENGTH_SHORT).show();
                    //오류가 발생했을 때, 오류 메시지를 화면에 띄움
                }
                //백그라운드 작업(서버 연결)을 위해, AsyncTask 기능을 활용함, 전달할 값은 url 정보이고 결과는 문자열로 받을 예정임
                HttpConnection httpConnection = new HttpConnection();
                // If building the URL failed, url is still null here and the task still runs;
                // execute wraps it as a one-element array, so doInBackground receives [null], not
                // an empty array.
                httpConnection.execute(url);
            }
        });

    }

    /**
     * The inner class holds the activity's views; results after the activity is gone still target
     * them.
     */
    private class HttpConnection extends AsyncTask<URL, Integer, String> {
        //백그라운드 작업을 진행하는 부분임 (메인 스레드가 아닌 별도 스레드에서 처리함)
        @Override
        protected String doInBackground(URL... urls) {
            String str="";
            // Only a call with no arguments reaches this branch; a null element passes through to
            // request().
            if (urls.length == 0) { //데이터가 없는 경우는 예외 처리
                return "URL is empty.";
            }
            try {
                str = new RequestHttpURLConnection().request(urls[0]);
            } catch (Exception e) {
                // Any failure, network or otherwise, becomes the result text, so onPostExecute
                // always runs and hides the loading bar; with no message, the exception is shown.
                str = e.getMessage() == null ? e.toString() : e.getMessage();
            }
            //백그라운드 작업이 끝나고 메인 스레드로 서버 연결 결과인 웹 문서를 전달함
            return str;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the bar is visible for the whole
            // request.
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            loadingBar.setVisibility(View.INVISIBLE);
            // Runs on the main thread, the only place these views may be touched.
            receiveMessage.setText(s);
        }
    }
}
