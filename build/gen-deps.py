#!/usr/bin/env python3
"""Writes the flattened dependency list (between the aar-lock markers of pom.xml) from a G:A:V:type list.
Every artifact is declared directly with a *:* exclusion: the androidx/material POMs name AARs as jars
and carry exact ranges, which Maven can't resolve transitively (see README, Build)."""
import re, sys
deps_file, pom = sys.argv[1], sys.argv[2]
out = []
for line in open(deps_file):
    line = line.split('#')[0].strip()
    if not line:
        continue
    parts = line.split()
    gav, scope = parts[0], (parts[1] if len(parts) > 1 else 'compile')
    g, a, v, t = gav.split(':')
    out.append(f'''    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'''
               + (f'<type>{t}</type>' if t != 'jar' else '') + (f'<scope>{scope}</scope>' if scope != 'compile' else '')
               + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
text = open(pom).read()
text = re.sub(r'(<!-- BEGIN aar-lock -->\n).*?(\s*<!-- END aar-lock -->)', lambda m: m.group(1) + '\n'.join(out) + m.group(2), text, flags=re.S)
open(pom, 'w').write(text)
