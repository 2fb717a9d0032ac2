package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Picks a node by score, lowest first: a measured latency, or a load weight. With scores only the
 * scored nodes count; ties are broken at random.
 */
public final class NodeSelector {
    private NodeSelector() {
    }

    public static ServerNode select(Random random, List nodes, Map scores) {
        SwitchCallback scoreOf = new SwitchCallback(8, scores);
        List<ServerNode> best = new ArrayList<>();
        long bestScore = Long.MAX_VALUE;
        for (Object item : nodes) {
            ServerNode node = (ServerNode) item;
            if (!scores.isEmpty() && !scores.containsKey(node.id)) {
                continue;
            }
            long score = (Long) scoreOf.invoke(node);
            if (best.isEmpty() || score < bestScore) {
                best.clear();
                bestScore = score;
            }
            if (score == bestScore) {
                best.add(node);
            }
        }
        if (best.isEmpty()) {
            return null;
        }
        return best.get((random != null ? random : new Random()).nextInt(best.size()));
    }

    /** Load weights by id: low 1, medium 2, high 3, anything else 4. */
    public static Map weights(List nodes) {
        Map<String, Long> weights = new LinkedHashMap<>();
        for (Object item : nodes) {
            ServerNode node = (ServerNode) item;
            String band = node.loadBand != null ? node.loadBand : "";
            weights.put(node.id, band.equals("low") ? 1L : band.equals("medium") ? 2L : band.equals("high") ? 3L : 4L);
        }
        return weights;
    }
}
