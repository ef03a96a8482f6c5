/*
 * Converts each command-line path with Jetifier's default config, writing a sibling .jetified file
 * and moving it over the original. One processor, built once, is reused for every path in argument
 * order.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/** Rewrites one pre-AndroidX AAR to AndroidX in place, as Gradle's enableJetifier does. Run by android-res.sh. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, true, null);
        for (String path : args) {
            File in = new File(path);
            // If the transform throws, main exits before the move, so the original file stays
            // untouched.
            File out = new File(path + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
            // REPLACE_EXISTING is needed because the input file still exists at this point.
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + in.getName());
        }
    }
}
