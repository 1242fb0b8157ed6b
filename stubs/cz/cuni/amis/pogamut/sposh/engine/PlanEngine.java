// Stand-in for the bot framework's plan engine. It reads the drives of a POSH plan (.lap), each a list
// (name (trigger ((sense) (sense value) ...)) action), in priority order. At each logic iteration it fires the
// first drive whose senses all give their value (true when none is written), calling the behaviour's
// @SPOSHSense and @SPOSHAction methods by name.
package cz.cuni.amis.pogamut.sposh.engine;

import cz.cuni.amis.pogamut.sposh.SPOSHAction;
import cz.cuni.amis.pogamut.sposh.SPOSHSense;
import cz.cuni.amis.pogamut.sposh.context.UT2004Behaviour;
import cz.cuni.amis.pogamut.ut2004.server.GameServer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlanEngine {

    private final List<List<?>> drives = new ArrayList<>();

    public PlanEngine(Path plan) throws IOException {
        Deque<List<Object>> open = new ArrayDeque<>(List.of(new ArrayList<>()));
        Matcher token = Pattern.compile("[()]|[^()\\s]+").matcher(Files.readString(plan));
        while (token.find()) {
            if (token.group().equals("(")) {
                List<Object> list = new ArrayList<>();
                open.peek().add(list);
                open.push(list);
            } else if (token.group().equals(")")) {
                List<Object> list = open.pop();
                if (list.size() == 3 && list.get(1) instanceof List && ((List<?>) list.get(1)).get(0).equals("trigger")) {
                    drives.add(list);
                }
            } else {
                open.peek().add(token.group());
            }
        }
    }

    public void iterate(UT2004Behaviour<?> behaviour) {
        behaviour.logicBeforePlan();
        for (List<?> drive : drives) {
            if (holds(behaviour, (List<?>) ((List<?>) drive.get(1)).get(1))) {
                call(behaviour, (String) drive.get(2));
                break;
            }
        }
        behaviour.logicAfterPlan();
    }

    private boolean holds(Object behaviour, List<?> senses) {
        for (Object sense : senses) {
            List<?> call = (List<?>) sense;
            Object expected = call.size() > 1 ? call.get(1) : "true";
            if (!String.valueOf(call(behaviour, (String) call.get(0))).equals(expected)) {
                return false;
            }
        }
        return true;
    }

    private Object call(Object behaviour, String name) {
        for (Method method : behaviour.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 0
                    && (method.isAnnotationPresent(SPOSHSense.class) || method.isAnnotationPresent(SPOSHAction.class))) {
                return GameServer.invoke(behaviour, method);
            }
        }
        throw new IllegalArgumentException("The behaviour has no sense or action " + name);
    }
}
