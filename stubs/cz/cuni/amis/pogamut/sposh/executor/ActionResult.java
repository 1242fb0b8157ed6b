// Stand-in for the bot framework's plan engine: what an action reports.
package cz.cuni.amis.pogamut.sposh.executor;

public enum ActionResult {
    RUNNING, RUNNING_ONCE, FINISHED, FAILED
}
