#!/usr/bin/env python3
"""Build step (run by Maven): unpacks the AARs, links src/main/res with theirs through Debian's aapt,
writes an R.java per library package and Robolectric's test_config.properties.
The committed app R.java stays the app's R: aapt's own one for the app package is dropped."""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
APP = "com.talvalix.ridesharehelper"
FIRST = ["qmui", "material", "BaseRecyclerViewAdapterHelper", "constraintlayout", "appcompat"]


def unpack(aar_dir, classes_dir):
    libs = []
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        out = os.path.join(target, "aar", name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
                z.extractall(out)
            patch(os.path.join(out, "res"))
        jars = [os.path.join(out, "classes.jar")]
        libdir = os.path.join(out, "libs")
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [m for m in z.namelist() if not m.startswith("META-INF")])
        libs.append(out)
    return libs


def patch(res):
    """aapt v1 rejects three forms that newer AAR resources use."""
    for root, _, files in os.walk(res):
        for f in files:
            path = os.path.join(root, f)
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            new = text
            if os.path.basename(root).startswith("values"):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
                new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)
            if os.path.basename(root).startswith("layout"):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def order(lib):
    name = os.path.basename(lib)
    for i, key in enumerate(FIRST):
        if name.startswith(key + "-"):
            return (i, name)
    return (len(FIRST), name)


main_libs = sorted(unpack(os.path.join(target, "aars"), os.path.join(target, "classes")), key=order)
main_names = {os.path.basename(l) for l in main_libs}
test_aars = os.path.join(target, "test-aars")
if os.path.isdir(test_aars):
    for name in os.listdir(test_aars):
        if name[:-4] in main_names:
            os.remove(os.path.join(test_aars, name))
unpack(test_aars, os.path.join(target, "test-classes"))

gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
rtxt = os.path.join(target, "r-txt")
os.makedirs(rtxt, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
       "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", os.path.join(base, "src/main/res")]
for lib in main_libs:
    if os.path.isdir(os.path.join(lib, "res")):
        cmd += ["-S", os.path.join(lib, "res")]
cmd += ["-J", gen, "--output-text-symbols", rtxt, "-F", os.path.join(target, "resources.ap_")]
subprocess.run(cmd, check=True)
os.remove(os.path.join(gen, *APP.split("."), "R.java"))

values = {}
for line in open(os.path.join(rtxt, "R.txt"), encoding="utf-8"):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    values[(typ, name)] = (kind, value)

for lib in main_libs:
    symbols = os.path.join(lib, "R.txt")
    if not os.path.isfile(symbols) or os.path.getsize(symbols) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()).group(1)
    types = {}
    for line in open(symbols, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            types.setdefault(parts[1], []).append(parts[2])
    out = ["package %s;\n\npublic final class R {" % package]
    for typ, names in sorted(types.items()):
        out.append("  public static final class %s {" % typ)
        for name in names:
            kind, value = values[(typ, name)]
            out.append("    public static %s %s = %s;" % (kind, name, value.strip()))
        out.append("  }")
    out.append("}\n")
    path = os.path.join(gen, *package.split("."))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(out))

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    f.write("android_custom_package=%s\n" % APP)
