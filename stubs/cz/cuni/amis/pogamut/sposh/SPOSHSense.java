// Stand-in for the bot framework's plan engine: marks a method the plan may call by name.
package cz.cuni.amis.pogamut.sposh;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SPOSHSense {
}
