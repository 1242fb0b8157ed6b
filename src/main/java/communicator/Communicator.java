package communicator;

import cz.cuni.amis.pogamut.ut2004.bot.command.Communication;

import memory.Memory;
import memory.Status;

/**
 * Represents communicator which keeps communication between playing agents.
 */
public class Communicator
{
    private Communication comm = null;
    private Memory mem = null;
    

    public Communicator(Communication comm, Memory mem)
    {
        this.comm = comm;
        this.mem = mem;
    }
    
    /**
     * Sends command to fellow agent.
     * @param cmd Command to send.
     */
    public void send(Command cmd)
    {
        //Add command status
        mem.getMyStatus().setLastCommand(cmd);

        comm.sendGlobalTextMessage(mem.getMyStatus().toString());
    }
    
    /**
     * Receive and parces message from fellow agent.
     */
    public void receive(String text)
    {
        // Each received message replaces the stored fellow status entirely; the previous status is
        // never merged.
        mem.setFellowStatus(new Status(text));
    }
}
