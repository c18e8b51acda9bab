// Stand-in for the store's library (licence) server that MobirooActivity downloads from:
// refuses every request with 403 Forbidden. Runs on 127.0.0.1 at the port it is given. See README.
package licence;

import java.io.IOException;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class LicenceServer {
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				exchange.sendResponseHeaders(403, -1);
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
