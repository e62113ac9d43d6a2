/*
 * Stand-in for the video service, which can't be reached from here: serves a folder of videos,
 * each file's name its id, on 127.0.0.1, and answers get_video_info for them (status=fail else).
 */
package videoservice;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;

public class VideoService {

	/** Serves the folder on a free port until stopped. */
	public static HttpServer start(File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String address = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/get_video_info", exchange -> {
			String id = exchange.getRequestURI().getQuery().replaceFirst(".*video_id=([^&]*).*", "$1");
			String reply = new File(folder, id).isFile()
					? "status=ok&url_encoded_fmt_stream_map="
							+ URLEncoder.encode("url=" + URLEncoder.encode(address + "/videos/" + id, UTF_8), UTF_8)
					: "status=fail&reason=" + URLEncoder.encode("No video " + id, UTF_8);
			send(exchange, reply.getBytes(UTF_8));
		});
		server.createContext("/videos/", exchange -> send(exchange, Files.readAllBytes(
				new File(folder, new File(exchange.getRequestURI().getPath()).getName()).toPath())));
		server.start();
		return server;
	}

	private static void send(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
