// Stand-in for the bot framework: the state of a bot's path executor.
package cz.cuni.amis.pogamut.base.agent.navigation;

public interface IPathExecutorState {

    PathExecutorState getState();
}
