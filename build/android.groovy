// The Android part of the Maven build, run by gmavenplus in generate-sources (see pom.xml).
//  1. Each AAR on the class path is unpacked under target/aar/; its classes.jar takes the AAR's
//     place on every class path that follows (compile, kapt, test), its res/ joins the resources.
//  2. The app's manifest and the libraries' manifests are merged (application entries by name).
//  3. Debian's aapt (API 29) builds target/resources.ap_ and the R classes of the app and of every
//     library that reads its own R. Library resources are copied for aapt first, leaving out only
//     what API 29's aapt can't read (newer framework attributes, -v30+ folders, <macro>, ...).
//  4. BuildConfig is generated, Robolectric's test_config.properties written, and the sources that
//     enter the build (src/main/java less build/excluded-sources.txt, plus stubs/) are gathered.
import groovy.xml.XmlNodePrinter
import groovy.xml.XmlParser
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.Files
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def appPackage = 'com.nornetec.livevideocall'
def frameworkRes = project.properties['framework.res']
if (!new File(frameworkRes).exists()) {
    throw new IllegalStateException("${frameworkRes} is missing: apt-get install aapt android-framework-res")
}

// ---- 1. AARs
def aarDir = new File(target, 'aar')
def libraries = []   // [package, res dir or null, manifest]
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarDir, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) {
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                def out = new File(dir, e.name)
                if (e.directory) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.withOutputStream { it << zip.getInputStream(e) }
            }
        }
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        // An AAR without classes (resources only) still needs a jar on the class path.
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = jarHandler
    def manifest = new XmlParser(false, false).parse(new File(dir, 'AndroidManifest.xml'))
    def rTxt = new File(dir, 'R.txt')
    def res = new File(dir, 'res')
    libraries << [pkg: manifest.@package, dir: dir, res: res.isDirectory() ? res : null,
                  readsR: rTxt.exists() && rTxt.length() > 0, manifest: manifest]
}

// ---- 2. manifest merge
def appManifest = new XmlParser(false, false).parse(new File(base, 'src/main/AndroidManifest.xml'))
def application = appManifest.application[0]
def nameOf = { n -> n.attribute('android:name') }
def permissions = appManifest.'uses-permission'.collect { nameOf(it) } as Set
libraries.each { lib ->
    lib.manifest.'uses-permission'.each { p ->
        if (permissions.add(nameOf(p))) appManifest.children().add(0, p)
    }
    lib.manifest.application.each { libApp ->
        libApp.children().each { entry ->
            if (entry.attribute('tools:node') == 'remove') return
            def same = application.children().find { it.name() == entry.name() && nameOf(it) == nameOf(entry) }
            if (same == null) {
                application.append(entry)
            } else {
                entry.children().each { child ->
                    if (!same.children().any { it.name() == child.name() && nameOf(it) == nameOf(child) }) {
                        same.append(child)
                    }
                }
            }
        }
    }
}
def mergedManifest = new File(target, 'merged/AndroidManifest.xml')
mergedManifest.parentFile.mkdirs()
def text = new StringWriter()
new XmlNodePrinter(new PrintWriter(text)).print(appManifest)
mergedManifest.text = text.toString().replace('${applicationId}', appPackage)
        .replace('xmlns:tools="http://schemas.android.com/tools"', '')
        .replaceAll(/\s+tools:[A-Za-z]+="[^"]*"/, '')

// ---- 3. resources for aapt
def knownAttrs = new File(target, 'framework-attrs.txt')
if (!knownAttrs.exists()) {
    def dump = ['aapt', 'dump', 'resources', frameworkRes].execute().text
    knownAttrs.text = (dump =~ /android:attr\/(\w+)/).collect { it[1] }.unique().join('\n')
}
def frameworkAttrs = knownAttrs.readLines() as Set
def unknown = { String name -> !frameworkAttrs.contains(name) }
def cleanValues = { String xml ->
    xml = xml.replaceAll(/(?s)<macro\b.*?<\/macro>/, '')
    xml = xml.replaceAll(/<id name="(\w+)"\s*\/>/, '<item name="$1" type="id"/>')
    // a percentage dimension (a corner size) is not a dimension to this aapt
    xml = xml.replaceAll(/<dimen name="(\w+)">([\d.]+)%<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2%</item>')
    // a framework attribute may be named in a styleable, not given a format again
    xml = xml.replaceAll(/<attr format="\w+" name="(android:\w+)"/, '<attr name="$1"')
    xml = xml.replaceAll(/<attr name="android:(\w+)"\s*\/>/) { all, n -> unknown(n) ? '' : all }
    xml = xml.replaceAll(/(?s)<attr name="android:(\w+)"\s*>.*?<\/attr>/) { all, n -> unknown(n) ? '' : all }
    xml = xml.replaceAll(/(?s)<item name="android:(\w+)"[^>]*>.*?<\/item>/) { all, n -> unknown(n) ? '' : all }
    xml = xml.replaceAll(/<item name="android:(\w+)"[^>]*\/>/) { all, n -> unknown(n) ? '' : all }
    // an attribute listed twice in one declare-styleable
    xml.replaceAll(/(?s)(<declare-styleable\b[^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, body, close ->
        def seen = [] as Set
        open + body.replaceAll(/(?s)<attr name="([\w:]+)"(\s*\/>|[^\/>]*>.*?<\/attr>)/) { a, n, rest ->
            seen.add(n) ? a : ''
        } + close
    }
}
def cleanOther = { String xml ->
    xml.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> unknown(n) ? '' : all }
            .replace('"@id/', '"@+id/')
}
def apiOf = { String folder -> def m = folder =~ /-v(\d+)\b/; m.find() ? m.group(1) as int : 0 }
def resDirs = [new File(base, 'src/main/res')]
libraries.findAll { it.res }.eachWithIndex { lib, i ->
    def copy = new File(target, "aapt-res/${i}-${lib.pkg}")
    if (!copy.exists()) {
        // <macro> is newer than this aapt: each @macro/ reference takes the macro's value
        def macros = [:]
        lib.res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
                (f.text =~ /(?s)<macro name="(\w+)">(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
            }
        }
        def expand
        expand = { String xml ->
            def out = xml.replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] ?: all }
            out == xml ? out : expand(out)
        }
        lib.res.eachDir { folder ->
            if (apiOf(folder.name) >= 30) return
            def outFolder = new File(copy, folder.name)
            outFolder.mkdirs()
            folder.eachFile { f ->
                def out = new File(outFolder, f.name)
                if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), out.toPath()); return }
                def xml = expand(f.text)
                out.text = folder.name.startsWith('values') ? cleanValues(xml) : cleanOther(xml)
            }
        }
    }
    resDirs << copy
}
def generated = new File(target, 'generated-sources/android')
def generatedLibraries = new File(target, 'generated-sources/android-libraries')
[generated, generatedLibraries].each { it.deleteDir(); it.mkdirs() }
def assets = new File(base, 'src/main/assets')
def apk = new File(target, 'resources.ap_')
def aapt = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-m',
            '-J', generated.path, '--output-text-symbols', target.path, '-M', mergedManifest.path,
            '-I', frameworkRes, '-F', apk.path]
resDirs.findAll { it.isDirectory() }.each { aapt += ['-S', it.path] }
if (assets.isDirectory()) aapt += ['-A', assets.path]
def proc = aapt.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n${err}")

// Each library's R holds just the names of its own R.txt, with the app's ids (javac alone reads
// them). A styleable keeps its attributes, framework ones (even those newer than API 29) by their
// fixed ids, sorted by id as obtainStyledAttributes wants, and each index follows that order.
def ids = [:]
new File(target, 'R.txt').eachLine { line ->
    def m = line =~ /^int (\w+) (\w+) (0x[0-9a-f]+)$/
    if (m.find()) ids["${m.group(1)}/${m.group(2)}"] = m.group(3)
}
libraries.findAll { it.readsR && it.pkg != appPackage }.unique { it.pkg }.each { lib ->
    def rTxt = new File(lib.dir, 'R.txt')
    def types = [:].withDefault { [] }
    def styleables = [:]
    def members = [:].withDefault { [:] }
    rTxt.eachLine { line ->
        def parts = line.split(' ', 4)
        if (parts[0] == 'int[]') {
            styleables[parts[2]] = parts[3].replaceAll(/[{} ]/, '').split(',').findAll { it }
        } else if (parts[1] == 'styleable') {
            def owner = styleables.keySet().findAll { parts[2].startsWith(it + '_') }.max { it.length() }
            members[owner][parts[2].substring(owner.length() + 1)] = [field: parts[2], index: parts[3] as int]
        } else {
            types[parts[1]] << "    public static int ${parts[2]} = ${ids["${parts[1]}/${parts[2]}"] ?: '0'};"
        }
    }
    styleables.each { name, values ->
        def attrs = members[name].collect { attr, m ->
            def id = attr.startsWith('android_') ? values[m.index] : (ids["attr/${attr}"] ?: '0x7fffffff')
            [field: m.field, id: Long.decode(id)]
        }.sort { it.id }
        types['styleable'] << "    public static int[] ${name} = { ${attrs.collect { String.format('0x%x', it.id) }.join(', ')} };"
        attrs.eachWithIndex { a, i -> types['styleable'] << "    public static int ${a.field} = ${i};" }
    }
    def out = new File(generatedLibraries, "${lib.pkg.replace('.', '/')}/R.java")
    out.parentFile.mkdirs()
    out.text = "package ${lib.pkg};\n\npublic final class R {\n" + types.collect { type, fields ->
        "  public static final class ${type} {\n${fields.join('\n')}\n  }\n"
    }.join('') + "}\n"
}

// ---- 4. BuildConfig, Robolectric's config, the sources
def debug = project.properties['app.debug'] ?: 'true'
new File(generated, "${appPackage.replace('.', '/')}/BuildConfig.java").text = """\
/** Generated by build/android.groovy. */
package ${appPackage};

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("${debug}");
  public static final String APPLICATION_ID = "${appPackage}";
  public static final String BUILD_TYPE = "${debug == 'true' ? 'debug' : 'release'}";
  public static final int VERSION_CODE = ${project.properties['app.versionCode']};
  public static final String VERSION_NAME = "${project.properties['app.versionName']}";
}
"""
project.addCompileSourceRoot(generated.path)
project.addCompileSourceRoot(generatedLibraries.path)

def testConfig = new File(target, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = """\
android_merged_manifest=${mergedManifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_merged_assets=${assets.absolutePath}
android_custom_package=${appPackage}
"""

def sources = new File(target, 'main-src')
sources.deleteDir()
def excludedFile = new File(base, 'build/excluded-sources.txt')
def excluded = excludedFile.exists() ?
        excludedFile.readLines()*.trim().findAll { it && !it.startsWith('#') } as Set : [] as Set
[new File(base, 'src/main/java'), new File(base, 'stubs')].findAll { it.isDirectory() }.each { root ->
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = root.toPath().relativize(f.toPath()).toString()
        if (root.name == 'java' && excluded.contains(rel)) return
        if (!(rel.endsWith('.kt') || rel.endsWith('.java'))) return
        def out = new File(sources, rel)
        out.parentFile.mkdirs()
        Files.copy(f.toPath(), out.toPath())
    }
}
