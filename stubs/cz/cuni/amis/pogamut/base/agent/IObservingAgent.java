// Stand-in for the bot framework: an agent that receives events.
package cz.cuni.amis.pogamut.base.agent;

public interface IObservingAgent {

    /** Queues the event; the agent's listeners get it at the next tick. */
    void receive(Object event);
}
