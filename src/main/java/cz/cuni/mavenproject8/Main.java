package cz.cuni.mavenproject8;

import cz.cuni.amis.pogamut.sposh.engine.PlanEngine;
import cz.cuni.amis.pogamut.ut2004.server.GameServer;

import java.io.IOException;
import java.nio.file.Paths;

/**
 * Starts the two team bots, each with its own Behaviour and the plan, on the stand-in game server.
 * Arguments: the map file, then the plan file.
 */
public class Main
{

    public static GameServer start(String map, String plan) throws IOException
    {
        // Both bots share this one server, map and plan engine.
        GameServer server = new GameServer(Paths.get(map), new PlanEngine(Paths.get(plan)));
        server.start("TeamBot1", Behaviour::new);
        server.start("TeamBot2", Behaviour::new);
        return server;
    }

    public static void main(String[] args) throws IOException
    {
        // Missing arguments fall back to the sample map and the shipped plan; a map alone keeps
        // the default plan.
        start(args.length > 0 ? args[0] : "stubs/sample.map", args.length > 1 ? args[1] : "src/main/resources/plan.lap").run();
    }
}
