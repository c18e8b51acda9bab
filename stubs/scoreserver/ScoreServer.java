// Stand-in for the game's score server: answers /SaveScore, /GetTopScores and /GetHighScores
// (protobuf bodies, see src/main/proto) from memory, keeping each user's best score per type;
// the g (game) query is ignored. Run it with the port as its one argument; see README.
package scoreserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.protobuf.MessageLite;
import com.lormelix.fluffybirdsfree.IPhoneScoreService.GetHighScoresRequest;
import com.lormelix.fluffybirdsfree.IPhoneScoreService.GetHighScoresResponse;
import com.lormelix.fluffybirdsfree.IPhoneScoreService.GetTopScoresRequest;
import com.lormelix.fluffybirdsfree.IPhoneScoreService.GetTopScoresResponse;
import com.lormelix.fluffybirdsfree.IPhoneScoreService.IPhoneScore;
import com.lormelix.fluffybirdsfree.IPhoneScoreService.IPhoneScoreType;
import com.lormelix.fluffybirdsfree.IPhoneScoreService.SaveScoreRequest;
import com.lormelix.fluffybirdsfree.IPhoneScoreService.SaveScoreResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class ScoreServer {
	// type -> uid -> that user's best score
	private final Map<IPhoneScoreType, Map<String, IPhoneScore>> best =
			new EnumMap<IPhoneScoreType, Map<String, IPhoneScore>>(IPhoneScoreType.class);
	private HttpServer server;

	public static void main(String[] args) throws IOException {
		int port = new ScoreServer().start(Integer.parseInt(args[0]));
		System.out.println("Score server on http://127.0.0.1:" + port + "/iphone/rpc");
	}

	// Listens on 127.0.0.1 (port 0 picks a free one) and returns the port.
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void save(IPhoneScoreType type, String uid, String score) {
		Map<String, IPhoneScore> scores = best.get(type);
		if (scores == null)
			best.put(type, scores = new HashMap<String, IPhoneScore>());
		IPhoneScore old = scores.get(uid);
		if (old == null || Long.parseLong(score) > Long.parseLong(old.getScore()))
			scores.put(uid, IPhoneScore.newBuilder().setUid(uid).setScore(score).build());
	}

	// The type's best scores, highest first, at most limit of them.
	public synchronized List<IPhoneScore> topScores(IPhoneScoreType type, int limit) {
		List<IPhoneScore> list = sorted(type, null);
		return list.size() > limit ? list.subList(0, limit) : list;
	}

	// The given users' scores of the type, highest first; users without one are left out.
	public synchronized List<IPhoneScore> highScores(IPhoneScoreType type, Collection<String> uids) {
		return sorted(type, uids);
	}

	private List<IPhoneScore> sorted(IPhoneScoreType type, Collection<String> uids) {
		List<IPhoneScore> list = new ArrayList<IPhoneScore>();
		Map<String, IPhoneScore> scores = best.get(type);
		if (scores != null)
			for (IPhoneScore s : scores.values())
				if (uids == null || uids.contains(s.getUid()))
					list.add(s);
		Collections.sort(list, new Comparator<IPhoneScore>() {
			public int compare(IPhoneScore a, IPhoneScore b) {
				return Long.compare(Long.parseLong(b.getScore()), Long.parseLong(a.getScore()));
			}
		});
		return list;
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		InputStream in = exchange.getRequestBody();
		MessageLite reply;
		if (path.endsWith("/SaveScore")) {
			SaveScoreRequest r = SaveScoreRequest.parseFrom(in);
			save(r.getType(), r.getUid(), r.getScore());
			reply = SaveScoreResponse.getDefaultInstance();
		} else if (path.endsWith("/GetTopScores")) {
			GetTopScoresRequest r = GetTopScoresRequest.parseFrom(in);
			reply = GetTopScoresResponse.newBuilder()
					.addAllTopScores(topScores(r.getType(), r.hasLimit() ? r.getLimit() : Integer.MAX_VALUE)).build();
		} else if (path.endsWith("/GetHighScores")) {
			GetHighScoresRequest r = GetHighScoresRequest.parseFrom(in);
			reply = GetHighScoresResponse.newBuilder()
					.addAllHighScores(highScores(r.getType(), r.getUidList())).build();
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = reply.toByteArray();
		exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
