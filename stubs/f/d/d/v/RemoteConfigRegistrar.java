// Stand-in for Firebase Remote Config's registrar (not served): named in the manifest's
// ComponentDiscoveryService entry, it lets FirebaseApp.get(p.class) hand out the component.
package f.d.d.v;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public class RemoteConfigRegistrar implements ComponentRegistrar {
  @Override
  public List<Component<?>> getComponents() {
    return Collections.<Component<?>>singletonList(Component.builder(p.class)
        .add(Dependency.required(Context.class))
        .factory(new ComponentFactory<p>() {
          public p create(ComponentContainer container) {
            return new p(container.get(Context.class));
          }
        })
        .build());
  }
}
