// Stand-in for androidx.hilt:hilt-common 1.0.0-alpha03 (not served here): marks a view model constructor built by a ViewModelAssistedFactory.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
