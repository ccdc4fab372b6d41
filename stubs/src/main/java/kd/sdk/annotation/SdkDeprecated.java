// Stand-in for the platform SDK, which no registry serves: only what this library calls.
package kd.sdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface SdkDeprecated {
}
