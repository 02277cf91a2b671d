// Stands in for Gradle running this init script: one short example of Gradle's part, on Gradle's
// own classes, in Gradle's order.
import java.io.File;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.internal.GradleInternal;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.testfixtures.ProjectBuilder;

public class RunWrapperInit {
    /**
     * Takes the Gradle project's folder.
     */
    public static void main(String[] args) {
        Project project = ProjectBuilder.builder().withProjectDir(new File(args[0]))
                .withGradleUserHomeDir(new File(System.getProperty("user.home"), ".gradle")).build();
        GradleInternal gradle = (GradleInternal) project.getGradle();
        // Init scripts run before any project is configured.
        WrapperInit script = new WrapperInit();
        script.setScriptSource(new TextResourceScriptSource(new StringTextResource("initialization script", "")));
        script.init(gradle, gradle.getServices());
        script.run();
        // A real build adds the wrapper plugin to every root project.
        project.getPluginManager().apply("wrapper");
        gradle.getBuildListenerBroadcaster().projectsEvaluated(gradle);
        // Executes the wrapper task as Gradle's executor does.
        Task wrapper = project.getTasks().getByName("wrapper");
        for (File file : wrapper.getOutputs().getFiles()) {
            file.getParentFile().mkdirs();
        }
        for (Action<? super Task> action : wrapper.getActions()) {
            action.execute(wrapper);
        }
    }
}
