package norvora.example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import norvora.ctm.facade.fact.MaintainChangeSetFactory;
import norvora.ctm.facade.intf.MaintainChangeSet;
import norvora.ctm.sl.fact.PostCommitActionManagerFactory;
import norvora.ctm.sl.intf.PostCommitActionManager;
import norvora.ctm.targetsystem.impl.TargetSystemDAO;
import norvora.ctm.targetsystem.impl.TargetSystemServiceDAO;
import norvora.ctm.ws.publiclayer.bs.fact.TransportServiceFactory;
import norvora.ctm.ws.publiclayer.bs.intf.TransportService;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.StandardDAO;
import norvora.util.persistence.StandardEntity;
import norvora.util.transaction.Transaction;
import norvora.util.type.Blob;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;
import norvora.util.ws.TransportServiceEndpoint;
import org.w3c.dom.Document;

/**
 * The host's part: a console that calls the module. It reads commands from standard input, one a
 * line, echoes each and prints its result or its error messages.
 * <ul>
 * <li>{@code serve <port>} starts the SOAP endpoint and prints its URL; a serving console stays
 * up after its input ends.</li>
 * <li>{@code <Target>.<method> [args]} calls a method on MaintainChangeSet, TransportService,
 * PostCommitActionManager, TargetSystemDAO or TargetSystemServiceDAO in one transaction.
 * {@code name=value} sets a field of a struct parameter (a dotted path reaches a nested struct,
 * a leading {@code argN.} picks the N-th parameter); other tokens fill the simple parameters in
 * order. An entity parameter takes its ID, a Document parameter {@code @path} of an XML file.
 * In a value {@code \t} is a TAB and {@code @path} reads the value from that file.</li>
 * </ul>
 * A value with spaces goes in double quotes. Lines that are blank or start with '#' are skipped.
 */
public final class Console {

  /** The interface of each target, whose methods the console calls. */
  private static final Map<String, Class<?>> kTargets = Map.of(
    "MaintainChangeSet", MaintainChangeSet.class,
    "TransportService", TransportService.class,
    "PostCommitActionManager", PostCommitActionManager.class,
    "TargetSystemDAO", TargetSystemDAO.class,
    "TargetSystemServiceDAO", TargetSystemServiceDAO.class);

  /** A token: a run of non-blank characters and double-quoted parts. */
  private static final java.util.regex.Pattern kWord =
    java.util.regex.Pattern.compile("(?:[^\\s\"]+|\"[^\"]*\")+");

  private Console() {
  }

  public static void main(String[] args) throws Exception {
    if (System.getProperty("norvora.guice.modules") == null) {
      System.setProperty("norvora.guice.modules", "norvora.example.ExampleModule");
    }
    boolean serving = false;
    BufferedReader in = new BufferedReader(
      new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) {
        continue;
      }
      System.out.println("> " + line);
      // Whitespace separates tokens, except inside double quotes, which are dropped.
      List<String> words = new ArrayList<>();
      java.util.regex.Matcher word = kWord.matcher(line);
      while (word.find()) {
        words.add(word.group().replace("\"", ""));
      }
      String[] tokens = words.toArray(new String[0]);
      try {
        if (tokens[0].equals("serve")) {
          print("url", TransportServiceEndpoint.start(Integer.parseInt(tokens[1])));
          serving = true;
        } else {
          run(tokens);
        }
      } catch (Exception e) {
        printError(e);
      }
      System.out.flush();
    }
    if (serving) {
      Thread.currentThread().join();
    }
  }

  /** Runs one {@code <Target>.<method> [args]} command in a transaction and prints its result. */
  private static void run(String[] tokens) throws Exception {
    int dot = tokens[0].indexOf('.');
    String targetName = dot < 0 ? tokens[0] : tokens[0].substring(0, dot);
    Class<?> type = kTargets.get(targetName);
    if (type == null || dot < 0) {
      throw new IllegalArgumentException("unknown command " + tokens[0]);
    }
    Method method = null;
    for (Method m : type.getMethods()) {
      if (m.getName().equals(tokens[0].substring(dot + 1))) {
        method = m;
        break;
      }
    }
    if (method == null) {
      throw new IllegalArgumentException("unknown method " + tokens[0]);
    }
    Method call = method;
    Object result = Transaction.run(
      () -> call.invoke(target(targetName, type), arguments(call, tokens)));
    if (call.getReturnType() == void.class) {
      System.out.println("  ok");
    } else if (result instanceof Struct) {
      print("", result);
    } else {
      print("result", result);
    }
  }

  private static Object target(String name, Class<?> type) {
    switch (name) {
      case "MaintainChangeSet":
        return MaintainChangeSetFactory.newInstance();
      case "TransportService":
        return TransportServiceFactory.newInstance();
      case "PostCommitActionManager":
        return PostCommitActionManagerFactory.newInstance();
      default:
        return GuiceWrapper.getInjector().getInstance(type);
    }
  }

  /** Builds the method's arguments from the command's tokens. */
  private static Object[] arguments(Method method, String[] tokens) throws Exception {
    Class<?>[] types = method.getParameterTypes();
    Object[] args = new Object[types.length];
    List<Integer> simple = new ArrayList<>();
    for (int i = 0; i < types.length; i++) {
      if (Struct.class.isAssignableFrom(types[i])) {
        args[i] = types[i].getDeclaredConstructor().newInstance();
      } else {
        simple.add(i);
      }
    }
    int next = 0;
    for (int t = 1; t < tokens.length; t++) {
      int eq = tokens[t].indexOf('=');
      if (eq < 0) {
        if (next == simple.size()) {
          throw new IllegalArgumentException("too many arguments: " + tokens[t]);
        }
        int i = simple.get(next++);
        args[i] = convert(types[i], tokens[t]);
      } else {
        setField(args, tokens[t].substring(0, eq), tokens[t].substring(eq + 1));
      }
    }
    return args;
  }

  /** Sets the struct field that path names, in the parameter argN picks or the first that fits. */
  private static void setField(Object[] args, String path, String value) throws Exception {
    Object struct = null;
    if (path.matches("arg\\d+\\..*")) {
      int n = Integer.parseInt(path.substring(3, path.indexOf('.')));
      path = path.substring(path.indexOf('.') + 1);
      struct = n >= 1 && n <= args.length ? args[n - 1] : null;
    } else {
      String first = path.split("\\.")[0];
      for (Object arg : args) {
        if (arg instanceof Struct && field(arg, first) != null) {
          struct = arg;
          break;
        }
      }
    }
    if (!(struct instanceof Struct)) {
      throw new IllegalArgumentException("no struct parameter for " + path);
    }
    String[] names = path.split("\\.");
    for (int i = 0; i < names.length; i++) {
      Field f = field(struct, names[i]);
      if (f == null) {
        throw new IllegalArgumentException("unknown field " + path);
      }
      if (i == names.length - 1) {
        f.set(struct, convert(f.getType(), value));
      } else {
        Object inner = f.get(struct);
        if (inner == null) {
          inner = f.getType().getDeclaredConstructor().newInstance();
          f.set(struct, inner);
        }
        struct = inner;
      }
    }
  }

  private static Field field(Object struct, String name) {
    try {
      return struct.getClass().getField(name);
    } catch (NoSuchFieldException e) {
      return null;
    }
  }

  /** Converts a command's text to a value of the given type. */
  private static Object convert(Class<?> type, String text) throws Exception {
    if (type == Document.class) {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().parse(new File(text.substring(1)));
    }
    text = text.startsWith("@") ? Files.readString(Path.of(text.substring(1)))
      : text.replace("\\t", "\t");
    if (type == long.class || type == Long.class) {
      return Long.valueOf(text);
    } else if (type == int.class || type == Integer.class) {
      return Integer.valueOf(text);
    } else if (type == boolean.class || type == Boolean.class) {
      return Boolean.valueOf(text);
    } else if (type == Blob.class) {
      return new Blob(text.getBytes(StandardCharsets.UTF_8));
    } else if (type == DateTime.class) {
      return new DateTime(Long.parseLong(text));
    } else if (StandardEntity.class.isAssignableFrom(type)) {
      StandardDAO<?> dao = (StandardDAO<?>) GuiceWrapper.getInjector()
        .getInstance(Class.forName(type.getName() + "DAO"));
      return dao.get(Long.valueOf(text));
    }
    return text;
  }

  /** Prints a value as {@code path: value} lines. */
  private static void print(String path, Object value) throws Exception {
    if (value instanceof Struct) {
      for (Field f : value.getClass().getFields()) {
        if (!Modifier.isStatic(f.getModifiers())) {
          print(path.isEmpty() ? f.getName() : path + "." + f.getName(), f.get(value));
        }
      }
    } else if (value instanceof List) {
      List<?> list = (List<?>) value;
      if (list.isEmpty()) {
        System.out.println("  " + path + ": []");
      }
      for (int i = 0; i < list.size(); i++) {
        print(path + "[" + i + "]", list.get(i));
      }
    } else if (value instanceof Blob) {
      System.out.println("  " + path + ": "
        + new String(((Blob) value).copyBytes(), StandardCharsets.UTF_8));
    } else if (value instanceof Document) {
      StringWriter xml = new StringWriter();
      TransformerFactory.newInstance().newTransformer()
        .transform(new DOMSource((Document) value), new StreamResult(xml));
      System.out.println("  " + path + ": " + xml);
    } else if (value instanceof StandardEntity) {
      System.out.println("  " + path + ": " + ((StandardEntity) value).getID());
    } else {
      System.out.println("  " + path + ": " + value);
    }
  }

  /** Prints an error's messages, one a line, without a stack trace. */
  private static void printError(Throwable e) {
    while (e instanceof InvocationTargetException && e.getCause() != null) {
      e = e.getCause();
    }
    if (e instanceof InformationalException) {
      for (String message : ((InformationalException) e).getMessages()) {
        System.out.println("  error: " + message);
      }
      return;
    }
    Throwable t = e;
    while (t.getMessage() == null && t.getCause() != null) {
      t = t.getCause();
    }
    System.out.println("  error: " + (t.getMessage() != null ? t.getMessage() : t.toString()));
  }
}
