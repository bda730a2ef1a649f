package com.example.s20192166_1103_01;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RequestHttpURLConnection {
    //url 에 GET 요청을 보내고, 받은 웹 문서를 UTF-8 문자열로 돌려줌 (실패하면 예외를 던짐)
    public String request(URL url) throws IOException {
        StringBuilder body = new StringBuilder();
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            char[] buffer = new char[1024];
            // read returns -1 only at end of stream; appending just the first read chars leaves
            // out characters from earlier, longer reads.
            for (int read; (read = reader.read(buffer)) != -1; ) {
                body.append(buffer, 0, read);
            }
        }
        return body.toString();
    }
}
