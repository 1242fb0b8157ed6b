// Stand-in for the bot framework: the states of a bot's path executor.
package cz.cuni.amis.pogamut.base.agent.navigation;

public enum PathExecutorState implements IPathExecutorState {
    MOVING, TARGET_REACHED, STOPPED, PATH_COMPUTATION_FAILED, STUCK;

    @Override
    public PathExecutorState getState() {
        return this;
    }
}
