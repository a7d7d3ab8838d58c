import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Copies the first commit's sources into the tree the compilers read, less the files listed in the
 * left-out list (one path a line, relative to the source root, then "#" and the reason).
 * Single-file Java program, JDK only: `java Sources.java SRC_ROOT OUT_DIR LIST`.
 */
public class Sources {
  public static void main(String[] a) throws IOException {
    Path src = Paths.get(a[0]), out = Paths.get(a[1]);
    Set<String> left = new HashSet<>();
    for (String line : Files.readAllLines(Paths.get(a[2]))) {
      String p = line.replaceAll("#.*", "").trim();
      if (!p.isEmpty()) left.add(p);
    }
    if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
    int copied = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = src.relativize(p).toString().replace('\\', '/');
        if (left.remove(rel)) continue;
        Path t = out.resolve(rel);
        Files.createDirectories(t.getParent());
        Files.copy(p, t, StandardCopyOption.COPY_ATTRIBUTES);
        copied++;
      }
    }
    if (!left.isEmpty()) throw new IllegalStateException("left-out list names files that do not exist: " + left);
    System.out.println("Sources: " + copied + " files copied to " + out);
  }
}
