// Stand-in for the bot framework: channels between the agents of one JVM; an event sent on a channel reaches the other agents
// registered on it at the next tick.
package cz.cuni.amis.pogamut.base.agent.module.comm;

import cz.cuni.amis.pogamut.base.agent.IObservingAgent;
import cz.cuni.amis.pogamut.ut2004.server.GameServer;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class PogamutJVMComm {

    private static final PogamutJVMComm INSTANCE = new PogamutJVMComm();

    private final Map<Integer, Set<IObservingAgent>> channels = new HashMap<>();
    private final Logger log = GameServer.logger("JVMComm");

    public static PogamutJVMComm getInstance() {
        return INSTANCE;
    }

    public Logger getLog() {
        return log;
    }

    public void registerAgent(IObservingAgent agent, int channel) {
        channels.computeIfAbsent(channel, key -> new LinkedHashSet<>()).add(agent);
        log.fine(agent + " registered on channel " + channel);
    }

    public void unregisterAgent(IObservingAgent agent) {
        channels.values().forEach(agents -> agents.remove(agent));
        log.fine(agent + " unregistered");
    }

    public void sendToOthers(Object event, int channel, IObservingAgent sender) {
        log.fine(sender + " sends " + event.getClass().getSimpleName() + " on channel " + channel);
        for (IObservingAgent agent : channels.getOrDefault(channel, Set.of())) {
            if (agent != sender) {
                agent.receive(event);
            }
        }
    }
}
